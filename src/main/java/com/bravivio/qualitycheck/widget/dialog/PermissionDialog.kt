/*
 * Builds the rationale dialog shown before runtime permissions are requested. It shows a message
 * and lists the system label of each distinct permission group among the requested permissions. It
 * passes its two buttons and the permission list to PermissionRationaleDialog through the
 * overridden getters. onCreate inflates the layout and binds the lateinit views before it fills
 * the group list, so buildPermissionsLayout depends on running after those assignments. Last, the
 * window width is set to 80% of the screen.
 */
package com.bravivio.qualitycheck.widget.dialog

import android.Manifest
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.utils.permission.PermissionRationaleDialog

@TargetApi(Build.VERSION_CODES.R)
class PermissionDialog(context: Context, val message: String, val permissions: List<String>) : PermissionRationaleDialog(context, R.style.CustomDialog) {
    // Runtime permission -> the permission group whose label is shown
    private val permissionMap = mutableMapOf(
        Manifest.permission.READ_CALENDAR to Manifest.permission_group.CALENDAR,
        Manifest.permission.WRITE_CALENDAR to Manifest.permission_group.CALENDAR,
        Manifest.permission.READ_CALL_LOG to Manifest.permission_group.CALL_LOG,
        Manifest.permission.WRITE_CALL_LOG to Manifest.permission_group.CALL_LOG,
        Manifest.permission.CAMERA to Manifest.permission_group.CAMERA,
        Manifest.permission.READ_CONTACTS to Manifest.permission_group.CONTACTS,
        Manifest.permission.WRITE_CONTACTS to Manifest.permission_group.CONTACTS,
        Manifest.permission.GET_ACCOUNTS to Manifest.permission_group.CONTACTS,
        Manifest.permission.ACCESS_FINE_LOCATION to Manifest.permission_group.LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION to Manifest.permission_group.LOCATION,
        Manifest.permission.RECORD_AUDIO to Manifest.permission_group.MICROPHONE,
        Manifest.permission.READ_PHONE_STATE to Manifest.permission_group.PHONE,
        Manifest.permission.READ_PHONE_NUMBERS to Manifest.permission_group.PHONE,
        Manifest.permission.CALL_PHONE to Manifest.permission_group.PHONE,
        Manifest.permission.ANSWER_PHONE_CALLS to Manifest.permission_group.PHONE,
        Manifest.permission.ADD_VOICEMAIL to Manifest.permission_group.PHONE,
        Manifest.permission.USE_SIP to Manifest.permission_group.PHONE,
        Manifest.permission.ACCEPT_HANDOVER to Manifest.permission_group.PHONE,
        Manifest.permission.BODY_SENSORS to Manifest.permission_group.SENSORS,
        Manifest.permission.SEND_SMS to Manifest.permission_group.SMS,
        Manifest.permission.RECEIVE_SMS to Manifest.permission_group.SMS,
        Manifest.permission.READ_SMS to Manifest.permission_group.SMS,
        Manifest.permission.RECEIVE_WAP_PUSH to Manifest.permission_group.SMS,
        Manifest.permission.RECEIVE_MMS to Manifest.permission_group.SMS,
        Manifest.permission.READ_EXTERNAL_STORAGE to Manifest.permission_group.STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE to Manifest.permission_group.STORAGE
    )

    /**
     * Holds the groups already listed, so two permissions of one group (for example SEND_SMS and
     * READ_SMS) give one row. It is never cleared, so a second build on this instance adds no row
     * for a group already seen.
     */
    private val groupSet = HashSet<String>()

    /**
     * Walks permissions in order and adds one row per new group. A permission missing from
     * permissionMap gives no row but is still returned for the request. Example: [CAMERA,
     * READ_SMS, SEND_SMS] gives two rows, camera and then SMS.
     */
    private fun buildPermissionsLayout() {
        permissions.forEach {
            val group = permissionMap[it]
            if (group != null && !groupSet.contains(group)) {
                // Passing permissionsLayout as the parent with attachToRoot false lets the item
                // take its layout params from that parent. addView then attaches it.
                val textView = LayoutInflater.from(context).inflate(R.layout.permissions_item, permissionsLayout, false) as TextView
                // The text is the group label that the package manager loads for the current
                // locale.
                textView.text = context.packageManager.getPermissionGroupInfo(group, 0).loadLabel(context.packageManager)
                permissionsLayout.addView(textView)
                groupSet.add(group)
            }
        }
    }

    /**
     * The base class gets the button that declines through this getter.
     */
    override fun getNegativeButton(): View {
        return negativeBtn
    }

    /**
     * The full list given to the constructor is returned, including permissions that have no row
     * in the dialog.
     */
    override fun getPermissionsToRequest(): List<String> {
        return permissions
    }

    /**
     * The base class gets the button that accepts through this getter.
     */
    override fun getPositiveButton(): View {
        return positiveBtn
    }

    /**
     * These are assigned in onCreate. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var messageText: TextView
    private lateinit var negativeBtn: TextView
    private lateinit var positiveBtn: TextView
    private lateinit var permissionsLayout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_permission_layout)
        // The !! makes an id missing from the layout fail here, at creation, with a
        // NullPointerException.
        messageText = findViewById<TextView>(R.id.messageText)!!
        negativeBtn = findViewById<TextView>(R.id.negativeBtn)!!
        positiveBtn = findViewById<TextView>(R.id.positiveBtn)!!
        permissionsLayout = findViewById<LinearLayout>(R.id.permissionsLayout)!!
        messageText.text = message
        buildPermissionsLayout()
        // The width is 80% of the screen width in pixels, so a 1080 px screen gives 864. The
        // height already in the window attributes is kept. Nothing is resized if the dialog has no
        // window.
        window?.let {
            val layoutParams = it.attributes
            it.setLayout((context.resources.displayMetrics.widthPixels * 0.80).toInt(), layoutParams.height)
        }
    }
}
