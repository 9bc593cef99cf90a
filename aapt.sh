#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into <build dir>/aars onto the class path and builds, with Debian's aapt,
# <build dir>/res.apk and the R classes of the app and of each library.
set -e
T=${1:-target}
rm -rf "$T/aar" "$T/gen"
mkdir -p "$T/aar" "$T/gen" "$T/classes"
pkgs=
res=()
for f in "$T"/aars/*.aar; do
    d=$T/aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*'
    done
    if [ -n "$(ls "$d/res" 2>/dev/null)" ]; then
        res+=(-S "$d/res")
        pkgs+=${pkgs:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    fi
done
# aapt v1 reads neither <id name=""/> nor format= on android: attributes inside declare-styleable.
find "$T/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$T/gen" -F "$T/res.apk" \
    --extra-packages "$pkgs"
