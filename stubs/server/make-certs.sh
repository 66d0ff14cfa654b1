#!/bin/bash
# Run once: makes the stand-in's test CA, its server certificate for every host in ./hosts, and the
# trust store the tests load (-Djavax.net.ssl.trustStore). Outputs are committed.
set -e
cd "$(dirname "$0")"
P=changeit
SAN="dns:localhost"
for h in $(grep -v '^#' hosts | cut -d' ' -f2- | tr ' ' '\n' | grep -v '^localhost$'); do SAN="$SAN,dns:$h"; done
rm -f ca.p12 ca.pem server.p12 server.csr server.pem truststore.p12
keytool -genkeypair -alias ca -keyalg RSA -keysize 2048 -dname "CN=Stand-in Test CA" -ext bc:c -validity 3650 -keystore ca.p12 -storetype PKCS12 -storepass $P
keytool -exportcert -alias ca -keystore ca.p12 -storepass $P -rfc -file ca.pem
keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -dname "CN=site stand-in" -validity 3650 -keystore server.p12 -storetype PKCS12 -storepass $P
keytool -certreq -alias server -keystore server.p12 -storepass $P -file server.csr
keytool -gencert -alias ca -keystore ca.p12 -storepass $P -infile server.csr -outfile server.pem -rfc -validity 3650 \
  -ext "SAN=$SAN" -ext ku:c=digitalSignature,keyEncipherment -ext eku=serverAuth
keytool -importcert -alias ca -keystore server.p12 -storepass $P -file ca.pem -noprompt
keytool -importcert -alias server -keystore server.p12 -storepass $P -file server.pem
keytool -importcert -alias stand-in-ca -keystore truststore.p12 -storetype PKCS12 -storepass $P -file ca.pem -noprompt
rm -f server.csr
