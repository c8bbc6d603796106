#!/bin/sh -e
# Unzips every AAR, puts its classes into target/classes, makes R and the resource apk.
cd target && mkdir -p r && S= P=
for f in dependency/*.aar; do
  d=${f%.aar} && unzip -qo $f -d $d && unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && S="$S -S $d/res" && P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F app.ap_ --extra-packages ${P#:}
