#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies, stages the sources that are in the
# build (build/sources.txt), runs aapt once over the app's and the AARs' resources, and builds the native
# stand-in of the plate engine. Paths are relative to the project root.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/aapt $T/generated-sources/r

# 1. AARs: each into its own numbered folder (two AARs share a file name); their jars into the class dirs.
unpack() {  # list-file class-dir prefix
    local list=$1 out=$2 prefix=$3 i=0
    [ -s "$list" ] || return 0
    { tr ':' '\n' < "$list"; echo; } | while read -r aar; do
        [ -n "$aar" ] || continue
        i=$((i + 1))
        local dir=$T/aars/$prefix$i
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
            for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
                [ -f "$jar" ] || continue
                unzip -qq -o "$jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]  # 11: nothing to exclude
            done
        fi
    done
}
unpack $T/aars.txt $T/classes m
unpack $T/test-aars.txt $T/test-classes t

# 2. Sources in the build: each line of build/sources.txt is a file or folder under src/main/java.
#    X.N.java variants of a class are never built.
rm -rf $T/staged && mkdir -p $T/staged/java
grep -v '^\s*\(#\|$\)' build/sources.txt | while read -r path; do
    (cd src/main/java && find "$path" -type f \( -name '*.java' -o -name '*.kt' \) ! -name '*.[0-9].java' \
        -exec cp --parents {} ../../../$T/staged/java/ \;)
done

# 3. One aapt run: app resources first (the first -S wins), then each AAR's.
args=(-S src/main/res)
[ -d src/main/res ] || args=()
pkgs=""
for dir in $T/aars/m*; do
    [ -d "$dir/res" ] && args+=(-S "$dir/res")
    p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    case ":$pkgs:" in *":$p:"*) ;; *) pkgs="${pkgs:+$pkgs:}$p" ;; esac
done
[ -d src/main/assets ] && args+=(-A src/main/assets)
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${args[@]}" \
    --extra-packages "$pkgs" -J $T/generated-sources/r -F $T/aapt/resources.ap_

# 4. The plate engine's native stand-in (stubs/native), on the tests' java.library.path.
if [ -f stubs/native/build.sh ]; then
    bash stubs/native/build.sh $T/native
fi
