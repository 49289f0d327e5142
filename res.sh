#!/usr/bin/env bash
# Run by Maven: unpacks the AARs copied to target/aars (classes into target/classes), then one aapt
# run makes every R.java and target/resources.apk, which Robolectric reads.
set -e
cd "$(dirname "$0")/target"
rm -rf aar; mkdir -p classes generated-sources/r
res=(); pkgs=()
for a in aars/*.aar; do
  d=aar/$(basename "$a" .aar); mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=($(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2))
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F resources.apk
