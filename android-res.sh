#!/bin/bash
# Builds the Android resources with Debian's aapt (v1) for this plain-Maven project.
# Input : target/aars.txt  (':'-separated AAR paths, written by dependency:build-classpath, includeTypes=aar)
# Output: target/classes/...            classes.jar (+ libs/*.jar) of every AAR, unzipped
#         target/generated-sources/r/   R.java for the app package and for every AAR package
#         target/app.ap_                resource APK (resources.arsc + compiled XML + manifest) for Robolectric
set -euo pipefail
cd "$(dirname "$0")"
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  if [ "$(id -u)" != 0 ]; then echo "run: apt-get install -y aapt android-framework-res" >&2; exit 1; fi
  apt-get update -q && apt-get install -y -q aapt android-framework-res
fi
T=target
rm -rf "$T/aar" "$T/generated-sources/r" "$T/app.ap_"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
RES=(); PKGS=()
IFS=: read -r -a AARS < "$T/aars.txt" || true   # the file has no trailing newline
for aar in "${AARS[@]}"; do
  d="$T/aar/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
  done
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
done
rm -rf "$T/classes/META-INF"
# aapt v1 with the API-29 framework-res cannot read some newer AAR resources; patch the extracted copies:
#  - drop -v30+ qualified dirs (they use API 30+ framework attributes and colours)
#  - <id name=".."/>                      -> <item type="id" name=".."/>
#  - <attr format=".." name="android:x"/> -> <attr name="android:x"/>
#  - <attr name="android:lStar"/>         -> local attr "android_lStar" (same R field name, API 31 attr)
#  - ="@id/x" -> ="@+id/x" outside values/ (aapt v1 rejects forward references to ids within a file)
find "$T/aar" -type d -regextype posix-extended -regex '.*/res/[^/]*-v(3[0-9]|[4-9][0-9])(-[^/]*)?' -prune -exec rm -rf {} +
find "$T/aar" -path '*/res/values*/*.xml' -exec perl -0pi -e '
  s{<id name="}{<item type="id" name="}g;
  s{<attr format="[^"]*" name="(android:[^"]*)"}{<attr name="$1"}g;
  s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;' {} +
find "$T/aar" -path '*/res/*/*.xml' ! -path '*/res/values*' -exec perl -pi -e 's{="\@id/}{="\@+id/}g' {} +

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/app.ap_"

# R for the library packages: the app R's inner classes are made non-final and each library package
# gets an R whose inner classes extend them (library bytecode's getstatic resolves through the superclass).
APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
APPR="$T/generated-sources/r/${APP//.//}/R.java"
sed -i 's/public static final class \([a-z]*\) {/public static class \1 {/' "$APPR"
KINDS=$(sed -n 's/.*public static class \([a-z]*\) {.*/\1/p' "$APPR")
for p in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  [ "$p" = "$APP" ] && continue
  mkdir -p "$T/generated-sources/r/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for k in $KINDS; do echo "  public static class $k extends $APP.R.$k {}"; done
    echo "}"; } > "$T/generated-sources/r/${p//.//}/R.java"
done
echo "android-res.sh: ${#AARS[@]} AARs, R.java for $(find "$T/generated-sources/r" -name R.java | wc -l) packages, $T/app.ap_"
