/*
 * Stores trusted CA certificates grouped by subject name and, for a given certificate, finds the
 * CA whose public key verifies that certificate's signature. The constructor fills
 * certificatesBySubject once; findByIssuerAndSignature looks up the issuer name and tries each
 * candidate in insertion order. Equality and hashing follow the map contents.
 */
package certs;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;
import okhttp3.internal.tls.TrustRootIndex;

/** Indexes a fixed set of trusted CA certificates by their subject. */
public final class MapTrustRootIndex implements TrustRootIndex {
    /**
     * Several CAs may share one subject name, so each subject maps to an ordered set; a
     * certificate passed twice ends up as a single entry.
     */
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> certificatesBySubject = new LinkedHashMap<>();

    public MapTrustRootIndex(X509Certificate... caCerts) {
        for (X509Certificate caCert : caCerts) {
            X500Principal subject = caCert.getSubjectX500Principal();
            Set<X509Certificate> subjectCerts = certificatesBySubject.get(subject);
            if (subjectCerts == null) {
                subjectCerts = new LinkedHashSet<>(1);
                certificatesBySubject.put(subject, subjectCerts);
            }
            subjectCerts.add(caCert);
        }
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        // The lookup uses X500Principal equality, so the issuer must equal a stored subject as a
        // distinguished name.
        Set<X509Certificate> subjectCerts = certificatesBySubject.get(cert.getIssuerX500Principal());
        if (subjectCerts == null) {
            return null;
        }

        for (X509Certificate caCert : subjectCerts) {
            PublicKey publicKey = caCert.getPublicKey();
            // Any exception from verify, whether a bad signature or an unusable key, just moves on
            // to the next candidate; null means no stored key verified the certificate.
            try {
                cert.verify(publicKey);
                return caCert;
            } catch (Exception ignored) {
            }
        }

        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return other instanceof MapTrustRootIndex
                && ((MapTrustRootIndex) other).certificatesBySubject.equals(certificatesBySubject);
    }

    @Override
    public int hashCode() {
        return certificatesBySubject.hashCode();
    }
}
