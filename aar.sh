# antrun passes every resolved AAR: classes.jar -> target/classes; app + AAR res -> aapt -> target/app.ap_ + R classes
mkdir -p target/aar target/r;S= P=
for a;do d=target/aar/${a##*/};unzip -qo $a -d $d;unzip -qo $d/classes.jar -d target/classes
[ -d $d/res ]&&S="$S -S $d/res"
[ -s $d/R.txt ]&&P=$P:`sed -n 's/.*package="\([^"]*\).*/\1/p' $d/AndroidManifest.xml`;done
sed -i 's/<id /<item type="id" /' target/aar/*/res/values*/*.xml
aapt p -fm --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res$S -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/app.ap_ --extra-packages ${P#:}&&javac -d target/classes `find target/r -name R.java`
