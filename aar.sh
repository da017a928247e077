#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied
# every AAR dependency to <build dir>/aar/<scope>/<groupId>.<artifactId>-<version>.aar:
#  1. unzips each AAR; its classes.jar (and libs/*.jar) go into <build dir>/classes
#     (test-scoped AARs into <build dir>/test-classes), so javac and Robolectric see them;
#  2. aapt compiles src/main/res plus every AAR's res/ into <build dir>/app.ap_ and writes the
#     app's R.java; each library package with an R.txt gets an R.java with the same (final) ids;
#  3. writes com/android/tools/test_config.properties, which tells Robolectric where the
#     manifest and the compiled resources are.
# Argument: the build directory (default target).
set -euo pipefail
cd "$(dirname "$0")"
T=${1:-target} R=${1:-target}/generated-sources/r
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt > /dev/null && [ -f "$FRAMEWORK_RES" ] && command -v unzip > /dev/null ||
  { echo "aar.sh needs Debian's aapt, android-framework-res and unzip: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
package_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

res=() libs=()
for scope in compile test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  mkdir -p $out
  for aar in $T/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $out
    done
    [ $scope = compile ] || continue
    [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && libs+=("$(package_of "$d/AndroidManifest.xml") $d/R.txt")
  done
done

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $R && mkdir -p $R
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" -J $R --output-text-symbols $T -F $T/app.ap_ \
  > $T/aapt.log 2>&1 || { cat $T/aapt.log; exit 1; }

# R.java for each library package: the names from its R.txt files, the values from the app's.
printf '%s\n' "${libs[@]}" | awk '{ a[$1] = a[$1] " " $2 } END { for (p in a) print p a[p] }' |
while read -r pkg txts; do
  mkdir -p $R/${pkg//.//}
  cat $txts | awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; $1 = $2 = $3 = ""; val[k] = substr($0, 4); next }
    !seen[$2 " " $3]++ { f[$2] = f[$2] "    public static final " $1 " " $3 " = " val[$2 " " $3] ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (t in f) printf "  public static final class %s {\n%s  }\n", t, f[t]
          print "}" }' $T/R.txt - > $R/${pkg//.//}/R.java
done

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/app.ap_
android_custom_package=$(package_of src/main/AndroidManifest.xml)
PROPS
