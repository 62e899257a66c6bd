#!/bin/sh
# Unpacks the AAR dependencies that Maven copied to target/aar/{main,test} (their classes onto the
# class paths) and compiles the app's resources, with the libraries' ones, using Debian's aapt.
# The app's R stays the hand-written src/main/java/uz/pdp/uzmobile/R.java; aapt writes R only for
# the library packages (its own R for the app goes to an unused package).
set -e
T=target
RES=""
PKGS=""
mkdir -p $T/aar/unpacked $T/classes $T/test-classes $T/generated-sources/r
for a in $T/aar/test/*.aar; do
    name=$(basename "$a" .aar)
    dest=$T/test-classes
    if [ -f "$T/aar/main/$name.aar" ]; then dest=$T/classes; fi
    d=$T/aar/unpacked/$name
    rm -rf "$d"
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d $dest
    done
    if [ "$dest" = "$T/classes" ]; then
        [ -d "$d/res" ] && RES="$RES -S $d/res"
        PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
    --extra-packages "${PKGS#:}" --custom-package uz.pdp.uzmobile.aapt -F $T/uzmobile.apk
