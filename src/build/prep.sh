#!/usr/bin/env bash
# Called by "mvn -Pprep initialize" after the AARs are copied to target/aar: unpacks each AAR,
# merges their classes into target/aar-classes.jar (the build's system dependency) and makes R and
# the packaged resources (target/resources.ap_, read by Robolectric) with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/../.."
t=target
rm -rf $t/aar-merged $t/generated-sources/r && mkdir -p $t/aar-merged $t/generated-sources/r
res=() pkgs=()
for a in $(find $t/aar -name '*.aar' | sort); do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/aar-merged; done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf $t/aar-merged/META-INF; (cd $t/aar-merged && jar cf ../aar-classes.jar .)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
rm -f $t/generated-sources/r/br/com/bravator/mobile/Manifest.java   # committed in src/main/java
