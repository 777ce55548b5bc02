#!/usr/bin/env bash
# Makes the AARs that maven-dependency-plugin copied to target/aar-files/{main,test}
# usable by javac and Robolectric, then compiles the Android resources with aapt.
#
#   1. explodes each AAR into target/aar/<groupId.artifactId>/
#   2. unzips its classes.jar (and libs/*.jar) into target/classes (main AARs)
#      or target/test-classes (test-only AARs, e.g. androidx.test:monitor), which
#      maven-compiler-plugin and surefire already put on their class paths
#   3. aapt: src/main/res first (it wins), then every AAR's res/ as an overlay;
#      R.java for the app package and for each library package (--extra-packages)
#      -> target/generated-sources/r ; binary resources apk -> target/resources.ap_
#
# Usage: build/prepare-android.sh <project basedir> <project build directory>
# Needs: aapt, android-framework-res (Debian), unzip.
set -euo pipefail

basedir=${1:?basedir}
target=${2:?build directory}
aapt=${AAPT:-aapt}
framework_res=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v "$aapt" >/dev/null || { echo "prepare-android: '$aapt' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
command -v unzip >/dev/null   || { echo "prepare-android: unzip not found (apt-get install unzip)" >&2; exit 1; }
[ -f "$framework_res" ]       || { echo "prepare-android: $framework_res missing (apt-get install android-framework-res)" >&2; exit 1; }

explode() { # <dir of .aar files> <dir to unzip classes into>
  local from=$1 classes=$2 aar name out jar
  mkdir -p "$classes"
  for aar in "$from"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    out=$target/aar/$name
    rm -rf "$out"; mkdir -p "$out"
    unzip -q -o "$aar" -d "$out"
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
  done
}

rm -rf "$target/aar"
explode "$target/aar-files/main" "$target/classes"
explode "$target/aar-files/test" "$target/test-classes"

# Resource dirs: the app's first (leftmost -S wins), then each AAR that ships resources.
# Library packages: every AAR whose R.txt lists symbols gets its own R class, as the
# Android Gradle plugin does; its classes.jar refers to e.g. android.support.v7.appcompat.R$styleable.
res_args=(-S "$basedir/src/main/res")
packages=()
for dir in "$target"/aar/*/; do
  dir=${dir%/}
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  fi
done
packages+=(com.dl.common)  # the common library written with the app reads its own R
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

asset_args=()
if [ -d "$basedir/src/main/assets" ]; then asset_args=(-A "$basedir/src/main/assets"); fi

gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
"$aapt" package -f -m --auto-add-overlay \
  -M "$basedir/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework_res" \
  --extra-packages "$extra" \
  -J "$gen" \
  -F "$target/resources.ap_"
