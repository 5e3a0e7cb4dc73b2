#!/bin/bash
# Joins the AARs that maven-dependency-plugin copied to target/aars: their classes go into
# target/classes (Robolectric's own AARs' classes into target/test-aar-classes), their resources into aapt's run, which makes R (target/generated-sources/r)
# and target/resources.ap_; then writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
resargs=()
pkgs=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d="$T/aar-x/$name"
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" -d "$T/classes" -x "META-INF/*" >/dev/null || [ $? -eq 11 ]; }
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    resargs+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
for aar in "$T"/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  d="$T/aar-x/test-$(basename "$aar" .aar)"
  mkdir -p "$d"
  unzip -qo "$aar" classes.jar -d "$d"
  unzip -qo "$d/classes.jar" -d "$T/test-aar-classes" -x "META-INF/*" >/dev/null || [ $? -eq 11 ]
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" -A src/main/assets \
  -I "$FW" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_resource_apk=$root/$T/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.obbetro.znwg
EOP
