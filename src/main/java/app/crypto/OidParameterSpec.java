package app.crypto;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import app.arrays.ArrayHashes;
import app.paramsets.ParameterSetOids;
import app.registry.RegistryOids;
import app.tables.ParameterTables;

/**
 * A parameter set selected by name or by object identifier, with optional extra bytes.
 */
public class OidParameterSpec
        implements AlgorithmParameterSpec {

    /**
     * Filled once at class load. lookupName rejects any OID not listed here.
     */
    private static Map namesByOid = new HashMap();

    static {
        namesByOid.put(ParameterSetOids.paramSetA, "E-A");
        namesByOid.put(ParameterSetOids.paramSetB, "E-B");
        namesByOid.put(ParameterSetOids.paramSetC, "E-C");
        namesByOid.put(ParameterSetOids.paramSetD, "E-D");
        namesByOid.put(RegistryOids.paramSetZ, "Param-Z");
    }

    private byte[] saltBytes = null;
    private byte[] infoBytes = null;

    /**
     * The table from ParameterTables goes to infoBytes, and saltBytes stays null on this path.
     */
    public OidParameterSpec(String saltString) {
        infoBytes = ParameterTables.getTable(saltString);
    }

    /**
     * Static because it runs inside this(...) before the instance exists. Unknown OIDs throw
     * IllegalArgumentException.
     */
    private static String lookupName(ASN1ObjectIdentifier oid) {
        String name = (String) namesByOid.get(oid);

        if (name == null) {
            throw new IllegalArgumentException("unknown OID: " + oid);
        }

        return name;
    }

    public OidParameterSpec(ASN1ObjectIdentifier inputOid, byte[] saltData) {
        this(lookupName(inputOid));

        saltBytes = ArrayHashes.copy(saltData);
    }
}
