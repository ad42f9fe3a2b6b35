#!/bin/sh
# Unzips each AAR (classes into target/classes, res/ as an aapt overlay) and runs Debian's aapt:
# it writes R.java of the app and of every package that the code or an AAR imports R from into
# target/gen, and target/res.apk, the resources that Robolectric reads. R keeps the manifest's package
# tv.master; the apk's manifest gets the application id com.dallevex.yaoguo (getPackageName, process name).
set -e
cd "$(dirname "$0")/../target"
mkdir -p classes gen aar
S=""; P="tv.master.common:tv.master.udb:tv.master.user:tv.master.upgrade:tv.master.debug:tv.master.countrycodeselector:com.yy.pushsvc"
for a in aar/*.aar; do
  d=${a%.aar}
  if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -qo "$a" -d "$d"; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d classes; done
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then S="$S -S $d/res"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && P="$P:$p"
done
A=""; [ -d ../src/main/assets ] && A="-A ../src/main/assets"
aapt package -f -m -J gen -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  $A --auto-add-overlay --extra-packages "$P" --rename-manifest-package com.dallevex.yaoguo \
  -I /usr/share/android-framework-res/framework-res.apk -F res.apk
