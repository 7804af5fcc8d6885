#!/usr/bin/env bash
# Called by the pom in generate-sources: unpacks the aars that Maven copied to target/aars,
# puts their classes on the class path (target/classes), and runs Debian's aapt to make R for
# the app, for core and for every library, the resource apk, and the config Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
root=$PWD
mkdir -p target/classes target/generated-sources/r target/test-classes/com/android/tools
res=(-S src/main/res)
packages=com.inticousa.core
for aar in target/aars/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$root/$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd target/classes && jar xf "$root/$jar")
    done
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    -F target/resources.ap_ --extra-packages "$packages"
cat > target/test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/target/resources.ap_
android_custom_package=com.inticousa.obsalio
PROPERTIES
