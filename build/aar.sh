#!/usr/bin/env bash
# Build step (exec-maven-plugin, generate-sources): unpacks the AARs that Maven copied into
# $1/aar, puts their classes on the class path ($1/classes), patches what aapt v1 cannot read in
# their res/, and links src/main/res with them into $1/resources.ap_ plus the R classes of every
# library package and of cn.selsalia.baselibrary. The committed R.java stays the app's R.
set -euo pipefail
T=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
X=$T/aar-x
mkdir -p "$X" "$T/classes"
for a in "$T"/aar/*.aar; do
  d=$X/$(basename "$a" .aar)
  [ -d "$d" ] && [ "$d" -nt "$a" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"; done
  [ -d "$d/res" ] && python3 "$ROOT/build/res_prep.py" "$d/res"
  touch "$d"
done
# Nothing to link when the resources are older than the last link.
if [ -f "$T/resources.ap_" ] && [ -z "$(find "$ROOT/src/main/res" "$ROOT/src/main/AndroidManifest.xml" "$0" -newer "$T/resources.ap_" | head -1)" ]; then
  exit 0
fi
RES=(-S "$ROOT/src/main/res")
PKGS=cn.selsalia.baselibrary
for d in "$X"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS=$PKGS:$p
done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f --auto-add-overlay --no-version-vectors -M "$ROOT/src/main/AndroidManifest.xml" "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -m -J "$T/generated-sources/r" \
  --extra-packages "$PKGS" -F "$T/resources.ap_"
rm -f "$T/generated-sources/r/cn/selsalia/jsydriverclient/R.java"
