/*
 * Builds an algorithm parameter spec from either a name or an object identifier. The name
 * constructor passes the name to GOST28147Engine.getSBox and keeps the returned table in
 * infoBytes. The identifier constructor turns the identifier into a name through namesByOid, runs
 * the name constructor, then keeps a copy of the extra bytes in saltBytes.
 */
package app.crypto;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;
import org.bouncycastle.crypto.engines.GOST28147Engine;
import org.bouncycastle.internal.asn1.rosstandart.RosstandartObjectIdentifiers;
import org.bouncycastle.util.Arrays;

/**
 * A parameter set selected by name or by object identifier, with optional extra bytes.
 */
public class OidParameterSpec
        implements AlgorithmParameterSpec {

    /**
     * Filled once by the static block below and only read afterwards, so each supported identifier
     * resolves to exactly one of the five names.
     */
    private static Map namesByOid = new HashMap();

    static {
        namesByOid.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_A_ParamSet, "E-A");
        namesByOid.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_B_ParamSet, "E-B");
        namesByOid.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_C_ParamSet, "E-C");
        namesByOid.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_D_ParamSet, "E-D");
        namesByOid.put(RosstandartObjectIdentifiers.id_tc26_gost_28147_param_Z, "Param-Z");
    }

    private byte[] saltBytes = null;
    private byte[] infoBytes = null;

    /**
     * The table from GOST28147Engine.getSBox goes to infoBytes, and saltBytes stays null on this path.
     */
    public OidParameterSpec(String saltString) {
        infoBytes = GOST28147Engine.getSBox(saltString);
    }

    /**
     * An identifier not in the table throws IllegalArgumentException, so the spec is never built
     * with an unresolved name.
     */
    private static String lookupName(ASN1ObjectIdentifier oid) {
        String name = (String) namesByOid.get(oid);

        if (name == null) {
            throw new IllegalArgumentException("unknown OID: " + oid);
        }

        return name;
    }

    /**
     * The lookup sits inside the this(...) argument because the chained call must come first, so
     * an unknown identifier fails before infoBytes or saltBytes is set.
     */
    public OidParameterSpec(ASN1ObjectIdentifier inputOid, byte[] saltData) {
        this(lookupName(inputOid));

        saltBytes = Arrays.clone(saltData);
    }
}
