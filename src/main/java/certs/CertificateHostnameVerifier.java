/*
 * Decides whether a TLS peer's leaf certificate matches the host name being connected to. verify
 * takes the first peer certificate from the session and passes it to verifyHostname. IP literals
 * go to an exact, case-insensitive comparison against iPAddress subject-alternative-name entries.
 * Every other host goes to DNS-name matching, which allows one leading wildcard label. Both paths
 * read names only through getSubjectAltNamesOfType, so the subject's common name is never
 * consulted, and since the class holds no fields the one shared INSTANCE serves every caller.
 */
package certs;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import okhttp3.internal.Util;

public final class CertificateHostnameVerifier implements HostnameVerifier {
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession session) {
        try {
            // An SSLException from getPeerCertificates, such as SSLPeerUnverifiedException when
            // the peer sent no certificate, is reported as a mismatch rather than thrown; entry 0
            // is the peer's own certificate.
            Certificate[] certificates = session.getPeerCertificates();
            return verifyHostname(hostname, (X509Certificate) certificates[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    public boolean verifyHostname(String hostname, X509Certificate certificate) {
        return Util.verifyAsIpAddress(hostname)
                ? verifyIpAddress(hostname, certificate) : verifyDnsHostname(hostname, certificate);
    }

    private boolean verifyIpAddress(String ipAddress, X509Certificate certificate) {
        List<String> altNames = getSubjectAltNamesOfType(certificate, ALT_IpA_NAME);
        // Matching is plain text equality ignoring case, so two differently written forms of the
        // same address do not match.
        for (String altName : altNames) {
            if (ipAddress.equalsIgnoreCase(altName)) {
                return true;
            }
        }
        return false;
    }

    private boolean verifyDnsHostname(String hostName, X509Certificate certificate) {
        // Lowercasing with Locale.US keeps locale-specific case rules from altering ASCII letters;
        // the pattern is lowercased later, inside verifyHostName.
        hostName = hostName.toLowerCase(Locale.US);
        List<String> altNames = getSubjectAltNamesOfType(certificate, ALT_DNS_NAME);
        for (String altName : altNames) {
            if (verifyHostName(hostName, altName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both names get a trailing dot so that "a.com" and "a.com." compare equal; a pattern without
     * '*' must then match exactly, and a wildcard is accepted only as "*.suffix", where the star
     * covers exactly one non-empty label.
     */
    private boolean verifyHostName(String hostName, String pattern) {
        if (hostName == null || hostName.length() == 0 || hostName.startsWith(".")
                || hostName.endsWith("..")) {
            return false;
        }
        if (pattern == null || pattern.length() == 0 || pattern.startsWith(".")
                || pattern.endsWith("..")) {
            return false;
        }

        if (!hostName.endsWith(".")) {
            hostName += '.';
        }
        if (!pattern.endsWith(".")) {
            pattern += '.';
        }
        pattern = pattern.toLowerCase(Locale.US);

        if (!pattern.contains("*")) {
            return hostName.equals(pattern);
        }

        // Only one star, as the whole first label, passes: "*.a.com" goes on, while "f*.a.com" or
        // "*.*.com" return false.
        if (!pattern.startsWith("*.") || pattern.indexOf('*', 1) != -1) {
            return false;
        }

        // A host shorter than the pattern leaves no character for the star to cover.
        if (hostName.length() < pattern.length()) {
            return false;
        }

        // A bare "*" (now "*.") would match every single-label host, so it is refused.
        if ("*.".equals(pattern)) {
            return false;
        }

        // The suffix keeps its leading dot, e.g. ".a.com." for "*.a.com.", so the host must end on
        // a label boundary.
        String suffix = pattern.substring(1);
        if (!hostName.endsWith(suffix)) {
            return false;
        }

        // The characters before the suffix must form one label: for "b.a.com." the search below
        // index 1 finds no dot and the host matches, while for "c.b.a.com." the search below index
        // 3 finds the dot at 1 and returns false.
        int suffixStartIndexInHostName = hostName.length() - suffix.length();
        if (suffixStartIndexInHostName > 0) {
            int lastDotBeforeSuffixIndex = hostName.lastIndexOf('.',
                    suffixStartIndexInHostName - 1);
            if (lastDotBeforeSuffixIndex != -1) {
                return false;
            }
        }

        return true;
    }

    /**
     * Builds one list with all IP entries first, then all DNS entries; each group is read through
     * its own call to getSubjectAlternativeNames.
     */
    public static List<String> getSubjectAltNames(X509Certificate certificate) {
        List<String> altIpaNames = getSubjectAltNamesOfType(certificate, ALT_IpA_NAME);
        List<String> altDnsNames = getSubjectAltNamesOfType(certificate, ALT_DNS_NAME);
        List<String> altNames = new ArrayList<>(altIpaNames.size() + altDnsNames.size());
        altNames.addAll(altIpaNames);
        altNames.addAll(altDnsNames);
        return altNames;
    }

    /**
     * Each entry is a list holding a type code, then a value; entries that are null, shorter than
     * two or lack a type are skipped, as are null values. A missing extension or a parse failure
     * gives an immutable empty list, while a normal result is a new mutable list.
     */
    public static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<>();
        try {
            Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (Object subjectAltName : subjectAltNames) {
                List<?> entry = (List<?>) subjectAltName;
                if (entry == null || entry.size() < 2) {
                    continue;
                }
                Integer altNameType = (Integer) entry.get(0);
                if (altNameType == null) {
                    continue;
                }
                // altNameType is unboxed here to compare it with the int code.
                if (altNameType == type) {
                    String altName = (String) entry.get(1);
                    if (altName != null) {
                        result.add(altName);
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    /**
     * Type value of dNSName entries
     * in {@link X509Certificate#getSubjectAlternativeNames()}
     */
    private static final int ALT_DNS_NAME = 2;

    /**
     * Type value of iPAddress entries
     * in {@link X509Certificate#getSubjectAlternativeNames()}
     */
    private static final int ALT_IpA_NAME = 7;
}
