# Run by Maven: unpacks each AAR's classes, makes R with aapt and points Robolectric at the resources.
set -e
cd target
mkdir -p r classes/com/android/tools
S= P=
for a in aar/*.aar; do
    d=${a%.aar}
    unzip -qo $a -d $d
    unzip -qo $d/classes.jar -d classes
    if [ -d $d/res ]; then
        S="$S -S $d/res"
        P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
    fi
done
M=$PWD/../src/main/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M $M -S ../src/main/res $S --extra-packages ${P#:} \
    -I /usr/share/android-framework-res/framework-res.apk -J r -F $PWD/app.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.pelrotia.codigoconsumidor\n' \
    $M $PWD/app.ap_ > classes/com/android/tools/test_config.properties
