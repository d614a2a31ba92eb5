#!/bin/bash
# Unpacks the classes and resources of every .aar dependency, then runs aapt for R and the resource apk.
set -e
out=target/aar; mkdir -p "$out" target/classes target/generated-sources/r
res=() pkgs=()
for f in target/aars/*.aar; do
  d=$out/$(basename "$f" .aar)
  if [[ ! -d $d ]]; then
    mkdir -p "$d"; unzip -qo "$f" -d "$d"
    [[ -f $d/classes.jar ]] && unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/MANIFEST.MF'
  fi
  if [[ -d $d/res ]]; then
    # aapt v1 (framework 29) cannot read aapt2-era syntax or API 30+ qualifiers
    rm -rf "$d"/res/*-v3[0-9]* "$d"/res/*-v3[0-9]
    find "$d/res" -name '*.xml' -exec sed -i '/<attr name="android:lStar"\/>/d; /android:lStar=/d; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [[ -n $p ]] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_ \
  ${extra:+--extra-packages $extra}
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.bravivio.qualitycheck
P
