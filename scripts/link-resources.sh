#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpack the AARs that the build copied, link the app's
# resources with theirs through Debian's aapt (R classes and target/resources.ap_), and write
# the test_config.properties through which Robolectric finds the linked resources and assets.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=(); pkgs=()
unpack() { # aar, classes folder
  local d=$t/aar/$(basename "$1" .aar)
  rm -rf "$d"; unzip -qo "$1" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$2" -x 'META-INF/*'; fi
}
for aar in $t/aars/*.aar; do
  unpack "$aar" $t/classes
  d=$t/aar/$(basename "$aar" .aar)
  if [ -d "$d/res" ]; then
    # old aapt lacks <id name="x"/>
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"[^>]*/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in $t/test-aars/*.aar; do unpack "$aar" $t/test-classes; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.valridor.heartglittereffect
PROPS
