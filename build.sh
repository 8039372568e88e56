set -e
npm ci
mvn -q dependency:copy-dependencies
c=$PWD/node_modules/@capacitor/android/capacitor/src/main
s=../../src/main
cd target/dependency
for a in *.aar; do unzip -qo $a -d ${a%.aar}; done
sed -i 's/<id /<item type="id" /' */res/values/values.xml
mkdir -p r classes/com/android/tools
aapt package -f -M $s/AndroidManifest.xml -S $s/res -S $c/res $(printf -- '-S %s ' */res) --auto-add-overlay \
 -A $s/assets -A $c/assets -I android-all-*.jar -F app.apk -m -J r --custom-package com.getcapacitor.android \
 --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' */AndroidManifest.xml | paste -sd:)
echo sdk=35 > classes/robolectric.properties
echo android_resource_apk=app.apk > classes/com/android/tools/test_config.properties
p=classes:$(ls *.jar */classes.jar | paste -sd:)
javac -d classes -cp $p $(find ../../src $c/java r -name '*.java')
java -cp $p org.junit.runner.JUnitCore me.taldezo.testes.MainActivityTest
