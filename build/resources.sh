#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs, puts their classes into target/classes,
# and has aapt make the resource table and R for the app and each library package.
set -e
T=target; A=$T/aar; G=$T/generated-sources/r
for f in $T/aars/*.aar; do n=$(basename $f .aar); [ -d $A/$n ] || (mkdir -p $A/$n && cd $A/$n && unzip -q -o ../../../$f); done
# aapt 1 reads <item type="id" name="x"/>, not aapt 2's <id name="x"/>
grep -rlZ '<id name=' $A/*/res 2>/dev/null | xargs -0 -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
S=(); P=()
for d in $A/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A $d/res)" ]; then S+=(-S "$d/res"); P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"); fi
  [ -f "$d/classes.jar" ] && (mkdir -p $T/classes && cd $T/classes && unzip -q -o "../../$d/classes.jar")
done
rm -rf $T/classes/META-INF
rm -rf $G; mkdir -p $G
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $G --extra-packages $(IFS=:; echo "${P[*]}") -F $T/resources.ap_
