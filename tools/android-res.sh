#!/usr/bin/env bash
# Android resource step without the Android Gradle plugin / SDK.
# Run by Maven (exec-maven-plugin, phase generate-sources) from the project directory, after
# maven-dependency-plugin has copied the app's AARs to target/aar and Robolectric's to target/aar-test.
#  1. unpack each AAR once; its classes.jar (+ libs/*.jar) go into target/classes (target/test-classes
#     for target/aar-test), so javac and surefire see them like any class of the project;
#  2. Debian's aapt links src/main/res + every AAR's res/ against framework-res.apk (API 29) into
#     target/resources.ap_ and writes R.java for the app package and, via --extra-packages, for
#     each AAR's package (library code reads its own R: androidx.appcompat.R, com.youth.banner.R ...);
#  3. writes com/android/tools/test_config.properties so Robolectric loads that apk (binary resources).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

unpack() { # $1 = dir of .aar files, $2 = where their classes go
  local f d
  mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=${f%.aar}
    if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ] || [ ! -f "$2/.aar-$(basename "$d")" ]; then
      rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$f" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -e "$j" ] || unzip -q -o "$j" -d "$2"; done
      # aapt (v1) predates two forms newer AARs use in res/values: <id name=".."/> and a format on
      # a re-declared android: attr (constraintlayout's Transform styleable); rewrite both.
      [ ! -d "$d/res" ] || find "$d/res" -path '*/values*' -name '*.xml' -exec sed -E -i \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
      touch "$d/.done" "$2/.aar-$(basename "$d")"
    fi
  done
}
unpack $T/aar $T/classes
unpack $T/aar-test $T/test-classes

res_args=(-S src/main/res)
pkgs=()
for d in $T/aar/*/; do
  [ -d "$d/res" ] && res_args+=(-S "${d}res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
pkgs+=(stark.common.api)  # the R class the first commit reads, made from the app's own ids
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v -x -F "$APP_PKG" | sort -u | paste -sd:)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)

# relink only when the manifest, res/, assets/ or an AAR changed (else javac would recompile all)
if [ ! -f $T/resources.ap_ ] || [ ! -d $T/generated-sources/r ] || [ -n "$(find "$MANIFEST" src/main/res \
     "${assets[@]:1}" $T/aar -newer $T/resources.ap_ -print -quit)" ]; then
  rm -rf $T/generated-sources/r $T/resources.ap_ && mkdir -p $T/generated-sources/r
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$MANIFEST" "${res_args[@]}" "${assets[@]}" -I "$FRAMEWORK" \
    -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
fi

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-res: $(( ${#res_args[@]} / 2 )) res dirs, R for $APP_PKG + $(echo "$extra" | tr : '\n' | wc -l) library packages"
