#!/bin/sh
# Build step run by Maven: unpacks the AARs that Maven copied into target/aars, puts their classes
# into target/classes (those of the tests' AARs in target/test-aars into target/test-classes),
# makes R and target/resources.ap_ with Debian's aapt, and tells Robolectric where the app's
# resources and manifest lie.
set -e
t=$PWD/target
rm -rf "$t/aar"
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res="" packages=""
for aar in "$t"/test-aars/*.aar; do
    unzip -qo -d "$t/test-classes" "$aar" classes.jar
    unzip -qo -d "$t/test-classes" "$t/test-classes/classes.jar" && rm "$t/test-classes/classes.jar"
done
for aar in "$t"/aars/*.aar; do
    d="$t/aar/$(basename "$aar" .aar)"
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$t/classes"; fi
    if [ -n "$(ls "$d/res" 2>/dev/null)" ]; then
        res="$res -S $d/res"
        packages="$packages:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
    fi
done
aapt package -f -m --auto-add-overlay --non-constant-id --extra-packages "${packages#:}" \
    -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
    "$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" com.simonbashkirov.collider.free \
    > "$t/test-classes/com/android/tools/test_config.properties"
