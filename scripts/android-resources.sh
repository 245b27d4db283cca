#!/usr/bin/env bash
# Build step run by Maven in generate-sources (no Android Gradle plugin here):
#  1. unpacks each AAR's classes into target/classes (test AARs into target/test-classes);
#  2. copies the AARs' res folders, patched where Debian's aapt v1 can't read recent resources;
#  3. merges the libraries' manifest components into target/AndroidManifest.xml;
#  4. runs aapt: R.java for the app and every library package, and target/resources.ap_
#     (the resources APK that Robolectric loads).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APP_PKG=com.alrenix.metodshamana
GEN=$T/generated-sources/r
mkdir -p $T/classes $T/test-classes $T/aar-res $T/aar-manifests "$GEN"

unpack() { # aar, destination of its classes
  local aar=$1 dest=$2 name tmp
  name=$(basename "$aar" .aar)
  [ -f "$T/aar-res/.$name.done" ] && return 0
  tmp=$(mktemp -d)
  unzip -q -o "$aar" -d "$tmp"
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -x 'META-INF/*' -d "$dest" >/dev/null
    unzip -q -o "$jar" 'META-INF/*.kotlin_module' 'META-INF/services/*' -d "$dest" 2>/dev/null || true
  done
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    rm -rf "$T/aar-res/$name"; cp -r "$tmp/res" "$T/aar-res/$name"
  fi
  if [ -s "$tmp/R.txt" ]; then touch "$T/aar-manifests/$name.has-r"; fi
  cp "$tmp/AndroidManifest.xml" "$T/aar-manifests/$name.xml"
  rm -rf "$tmp"
  touch "$T/aar-res/.$name.done"
}
for aar in $T/aars/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/test-aars/*.aar; do unpack "$aar" $T/test-classes; done

python3 scripts/android_resources.py "$T" "$APP_PKG"

res_args=()
for d in $T/aar-res/*/; do res_args+=(-S "${d%/}"); done

aapt package -f -m --auto-add-overlay --no-version-vectors --no-crunch \
  -M $T/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" \
  --extra-packages "$(cat $T/extra-packages.txt)" \
  -J "$GEN" -F $T/resources.ap_

python3 scripts/android_resources.py "$T" "$APP_PKG" --r-classes "$GEN"
