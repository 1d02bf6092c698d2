#!/usr/bin/env bash
# Unpacks the AARs, makes R for the app and every AAR package with Debian's aapt, and the resource APK
# that Robolectric reads (through com/android/tools/test_config.properties).
set -euo pipefail
base=$1; build=$2; pkg=$3
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FRAMEWORK_RES" ] || { echo "need: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
gen=$build/generated-sources/r
apk=$build/robolectric/resources.ap_
rm -rf "$gen"; mkdir -p "$gen" "$build/classes" "$build/test-classes/com/android/tools" "$(dirname "$apk")"
for scope in main test; do
  rm -rf "$build/aar/$scope"; mkdir -p "$build/aar/$scope"
  for f in "$build/aar-files/$scope"/*.aar; do
    if [ -f "$f" ]; then unzip -qo "$f" -d "$build/aar/$scope/$(basename "$f" .aar)"; fi
  done
done
rm -rf "$build/aar-files"
unpack_classes() {
  for d in "$1"/*/; do
    [ -d "$d" ] || continue
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
unpack_classes "$build/aar/main" "$build/classes"
unpack_classes "$build/aar/test" "$build/test-classes"
res_args=(-S "$base/src/main/res")
pkgs=()
for d in "$build"/aar/main/*/; do
  [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ] && res_args+=(-S "${d}res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$pkg" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" -J "$gen" --custom-package "$pkg" --extra-packages "$extra" -F "$apk"
# the app's Manifest.java is checked in (it is what aapt writes)
rm -f "$gen/${pkg//.//}/Manifest.java"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=$pkg
PROPS
