#!/usr/bin/env bash
# Build step run by Maven at generate-sources (see pom.xml):
#  1. unpacks each AAR copied to target/aars, puts its classes.jar and libs/*.jar into target/classes;
#  2. runs Debian's aapt once over the app's res and every AAR's res: R classes for the app, each
#     library and the two in-house packages, and target/resources.ap_ for Robolectric;
#  3. builds the native-lib stand-in (stubs/native-lib) into target/native.
set -euo pipefail
target=$1
framework=$2
aars=$target/aars
work=$target/aar
classes=$target/classes
mkdir -p "$work" "$classes" "$target/generated-sources/r" "$target/native"

res_args=()
packages=com.beldenor.library2:com.quadevio.movilidadit.versioncontrol
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # exit 11: the jar holds nothing but META-INF
      [ ! -f "$jar" ] || unzip -qo "$jar" -d "$classes" -x 'META-INF/*' || [ $? -eq 11 ]
      # Kotlin finds a jar's top-level functions through its module file
      [ ! -f "$jar" ] || unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$classes" || [ $? -eq 11 ]
    done
    # aapt v1 knows no <id> tag
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 |
        xargs -0 -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages=$packages:$pkg
  fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$packages"

java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -O2 -I "$java_home/include" -I "$java_home/include/linux" \
  -o "$target/native/libnative-lib.so" stubs/native-lib/native-lib.c
