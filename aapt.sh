#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks each aar of target/aar, puts its classes into
# target/classes (those only in target/aar-test, Robolectric's, into target/test-classes),
# and runs Debian's aapt once over the app's and the aars' resources.
# Writes R.java to target/generated-sources/r and the resource table to target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")"
res=() packages=()
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes -x 'META-INF/*'
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
mkdir -p target/test-classes
for aar in target/aar-test/*.aar; do
  [ -f "target/aar/${aar##*/}" ] && continue
  unzip -p "$aar" classes.jar >"${aar%.aar}.jar"
  unzip -q -o "${aar%.aar}.jar" -d target/test-classes
done
mkdir -p target/generated-sources/r
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id --extra-packages "$extra" \
  -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
