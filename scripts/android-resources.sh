#!/usr/bin/env bash
# Run by the build (exec-maven-plugin, generate-sources) after copy-dependencies has put the
# AARs in target/aars. Maven puts no AAR on a class path, so each one's classes.jar is unpacked
# into target/classes; aapt then compiles the app's resources with those of the AARs into
# target/resources.ap_ and writes R for the app and every AAR that has resources. Last, the
# file through which Robolectric finds the manifest and those resources.
set -euo pipefail
framework_res=$1
app_package=com.ralbenor.remotecontrolforden
target=$PWD/target

rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res_dirs=()
packages=()
# aapt gives the first -S the priority: appcompat before appcompat-resources before the rest.
for aar in "$target"/aars/appcompat-[0-9]*.aar "$target"/aars/appcompat-resources-*.aar "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    [ -d "$dir" ] && continue
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$target/classes"
    fi
    if [ -d "$dir/res" ]; then
        res_dirs+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
    -I "$framework_res" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app_package
PROPS
