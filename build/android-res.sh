#!/usr/bin/env bash
# Android resource step for a plain Maven build (no Android SDK, no Gradle).
#
# Run by exec-maven-plugin in the generate-sources phase, after maven-dependency-plugin
# wrote target/aar/{main,test}.path: the AAR files of the compile and the test scope,
# in Maven's class path order. This script
#   1. unzips each AAR's classes.jar (and libs/*.jar) into target/classes (main AARs)
#      or target/test-classes (test-only AARs such as androidx.test:monitor), so they
#      are on javac's and Surefire's class path;
#   2. writes the merged manifest target/android/AndroidManifest.xml: package = the
#      application id, relative class names made absolute in the R package (what
#      Gradle's manifest merger did);
#   3. runs aapt (v1, Debian's) once over the app's res/ and every main AAR's res/,
#      generating R.java for the R package, the extra R packages and every library
#      package that has resources, and the resource APK that Robolectric loads
#      (android_resource_apk in com/android/tools/test_config.properties).
set -euo pipefail

: "${TARGET:?TARGET (the build directory) must be set}"
: "${R_PACKAGE:?R_PACKAGE (the Java package of the app R class) must be set}"
: "${APPLICATION_ID:?APPLICATION_ID must be set}"
BASEDIR=${BASEDIR:-$(pwd)}
EXTRA_R_PACKAGES=${EXTRA_R_PACKAGES:-}
MANIFEST=${MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}
RES=${RES:-$BASEDIR/src/main/res}
ASSETS=${ASSETS:-$BASEDIR/src/main/assets}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

need() { echo "android-res.sh: $1 is missing; install it with: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
command -v "$AAPT" >/dev/null || need "$AAPT"
command -v unzip >/dev/null || need unzip
[ -f "$FRAMEWORK_RES" ] || need "$FRAMEWORK_RES"

EXPLODED=$TARGET/aar/exploded
OUT=$TARGET/android
GEN=$TARGET/generated-sources/aapt
rm -rf "$EXPLODED" "$OUT" "$GEN"
mkdir -p "$EXPLODED" "$OUT" "$GEN" "$TARGET/classes" "$TARGET/test-classes"

res_args=()
packages=()

# explode AAR_FILE CLASS_DIR: unpack one AAR, put its classes into CLASS_DIR,
# remember its res/ directory and manifest package if it has resources.
n=0
explode() {
  local aar=$1 classes=$2 dir jar pkg
  n=$((n + 1))  # numbered: android.arch.core:runtime and android.arch.lifecycle:runtime share a file name
  dir=$EXPLODED/$(printf '%03d' "$n")-$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
  if [ "$classes" = "$TARGET/classes" ] && [ -n "$(find "$dir/res" -type f 2>/dev/null | head -n 1)" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
  return 0
}

read_path() { # the file written by dependency:build-classpath (may be empty or absent)
  [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true
}

main_aars=$(read_path "$TARGET/aar/main.path")
test_aars=$(read_path "$TARGET/aar/test.path")
for aar in $main_aars; do explode "$aar" "$TARGET/classes"; done
for aar in $test_aars; do
  case " $(echo $main_aars) " in *" $aar "*) ;; *) explode "$aar" "$TARGET/test-classes" ;; esac
done

# Merged manifest: application id as package, class names absolute in the R package.
sed -E \
  -e "0,/([[:space:]])package=\"[^\"]*\"/s//\1package=\"$APPLICATION_ID\"/" \
  -e "s/(android:(name|targetActivity|parentActivityName|backupAgent|manageSpaceActivity)=)\"\./\1\"$R_PACKAGE./g" \
  "$MANIFEST" > "$OUT/AndroidManifest.xml"
grep -q "package=\"$APPLICATION_ID\"" "$OUT/AndroidManifest.xml" \
  || { echo "android-res.sh: could not set package=\"$APPLICATION_ID\" in $MANIFEST" >&2; exit 1; }

# R packages: the app's extra ones plus every library with resources, without duplicates.
extra=$( { printf '%s\n' ${EXTRA_R_PACKAGES//:/ }; printf '%s\n' "${packages[@]}"; } \
  | grep -v -x -e '' -e "$R_PACKAGE" | awk '!seen[$0]++' | paste -sd: -)

extra_args=()
[ -n "$extra" ] && extra_args=(--extra-packages "$extra")
asset_args=()
[ -d "$ASSETS" ] && asset_args=(-A "$ASSETS")

"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$OUT/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  -S "$RES" "${res_args[@]}" \
  "${asset_args[@]}" \
  -J "$GEN" \
  --custom-package "$R_PACKAGE" \
  "${extra_args[@]}" \
  -F "$OUT/resources.apk"

echo "android-res.sh: $(echo $main_aars | wc -w) main AARs, $(echo $test_aars | wc -w) test AARs;" \
  "R for $R_PACKAGE:$extra; APK $OUT/resources.apk"
