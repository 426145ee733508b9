#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin has copied
# every AAR into target/aar-files. Needs: apt-get install -y aapt android-framework-res
set -euo pipefail
cd "$(dirname "$0")/.."
B=$PWD T=$PWD/target
AARS=$T/aars OUT=$T/aapt GEN=$T/generated-sources/aapt
FW=/usr/share/android-framework-res/framework-res.apk
[ -x "$(command -v aapt)" ] && [ -f $FW ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
x() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else mkdir -p "$2" && (cd "$2" && jar xf "$1"); fi; }
rm -rf "$OUT" "$GEN" "$AARS"; mkdir -p "$AARS" "$OUT/assets" "$GEN" "$T/test-classes/com/android/tools"
ls "$T/aar-files" > "$T/aar-list.new"                 # AAR set changed: drop the classes extracted from the old one
cmp -s "$T/aar-list.new" "$T/aar-list" || rm -rf "$T/classes"; mv "$T/aar-list.new" "$T/aar-list"; mkdir -p "$T/classes"
for f in "$T"/aar-files/*.aar; do x "$f" "$AARS/$(basename "$f" .aar)"; done

# 1. AAR code: classes.jar and libs/*.jar go into target/classes (compile + test classpath)
for d in "$AARS"/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && x "$j" "$T/classes"; true
  done
done

# 2. make newer AAR resources digestible by aapt v1 + the API 29 framework (on the unpacked copy)
for r in "$AARS"/*/res; do
  for q in "$r"/*-v*; do                        # 2a. drop API >= 30 qualifiers (values-v31, color-v31 ...)
    v=$(basename "$q" | sed -nE 's/.*-v([0-9]+)$/\1/p'); [ -n "$v" ] && [ "$v" -ge 30 ] && rm -rf "$q"
  done
done
# 2b. aapt2-only syntax -> aapt v1: <macro> inlined, <id name=> -> <item type="id">, no format= on android: attrs,
#     fraction <dimen> -> <item type="dimen" format="fraction">;
#     android:lStar (API 31) -> local attr android_lStar (keeps the R.styleable.*_android_lStar fields)
grep -rlE 'android:lStar|<macro |@macro/|<id name=|format="[^"]*" name="android:|%</dimen>' "$AARS"/*/res 2>/dev/null | xargs -r perl -0777 -i -e '
  my %m; my %src;
  for my $f (@ARGV) { local $/; open my $h, "<", $f or die; $src{$f} = <$h>; close $h;
    $m{$1} = $2 while $src{$f} =~ /<macro name="([^"]+)">(.*?)<\/macro>/gs; }
  for my $f (@ARGV) { my $s = $src{$f};
    $s =~ s/[ \t]*<macro name="[^"]+">.*?<\/macro>\n?//gs;
    1 while $s =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : die "macro $1"/e;
    $s =~ s/<attr (?:format="float" )?name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g;
    $s =~ s/<attr format="[^"]*" name="(android:[^"]+)"\s*\/>/<attr name="$1"\/>/g;
    $s =~ s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    $s =~ s/\s+android:lStar="[^"]*"//g;
    $s =~ s/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;
    open my $h, ">", $f or die; print $h $s; close $h; }' 

# 2c. aapt v1 does not create ids on forward references: @id/x -> @+id/x outside values/
grep -rlE '"@id/' "$AARS"/*/res --include=*.xml | grep -v '/values' | xargs -r sed -i 's#"@id/#"@+id/#g'

# 3. one aapt v1 run: app res first (wins), then every AAR res as overlay.
#    aapt v1 aborts unless attr is type 0x01 ("First type is not attr!"); the app's ids (aapt2) have attr = 0x04.
#    So public.xml is fed with types 01<->04 swapped, and the apk + R.txt are swapped back afterwards.
rm -rf "$T/app-res"; cp -r src/main/res "$T/app-res"
python3 tools/gen-public.py src/main/java "$T/app-res/values"   # public.xml (ids of the committed R classes) + dp/sp dimens
find "$T/app-res" -name public.xml | xargs -r perl -pi -e 's/id="0x7f0([14])/"id=\"0x7f0".(5-$1)/ge'
S=(-S "$T/app-res"); RSPEC=()
for d in "$AARS"/*/; do
  [ -d "$d/res" ] && S+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$OUT/assets/"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -f "$d/R.txt" ] && RSPEC+=("$p=$d/R.txt")
done
[ -d src/main/assets ] && cp -r src/main/assets/. "$OUT/assets/"
RSPEC+=(com.calrotec.common=- com.calrotec.app_real=- com.jalrabex.task=- com.zhpan.indicator=-)                # R classes the app imports but does not commit: every symbol
aapt package -f --no-crunch --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FW" "${S[@]}" \
  -A "$OUT/assets" -F "$OUT/aapt-v1.ap_" -J "$OUT" --output-text-symbols "$OUT"   # -J: R.txt needs it
java tools/ResTypeSwap.java "$OUT/aapt-v1.ap_" "$OUT/resources.ap_" 1 4
perl -pi -e 's/0x7f0([14])([0-9a-f]{4})/"0x7f0".(5-$1).$2/ge' "$OUT/R.txt"

# 4. R.java per package from the table aapt wrote, except packages whose R.java is committed
KEEP=(); for s in "${RSPEC[@]}"; do p=${s%%=*}; [ -f "src/main/java/${p//.//}/R.java" ] || KEEP+=("$s"); done
perl tools/rgen.pl "$OUT/R.txt" "$GEN" "${KEEP[@]}"

# 5. tell Robolectric where the resources apk (it also holds the assets, aapt -A) and the manifest are
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
EOF
echo "aapt: $(ls "$AARS" | wc -l) AARs, $(find "$GEN" -name R.java | wc -l) R.java generated"

# 6. the native library the app loads (System.loadLibrary("msaoaidsec")): its stand-in, on java.library.path
mkdir -p "$T/native" && gcc -shared -fPIC -o "$T/native/libmsaoaidsec.so" stubs/native/msaoaidsec.c
