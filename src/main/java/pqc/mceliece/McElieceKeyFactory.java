/*
 * Provides a JCA key factory for McEliece keys: engineGeneratePrivate and engineGeneratePublic
 * accept only PKCS#8 and X.509 encoded specs, decode them to PrivateKeyInfo or
 * SubjectPublicKeyInfo, check the algorithm OID against PqcObjectIdentifiers.MCELIECE, and rebuild
 * the key from the parsed ASN.1 structure. generatePrivate and generatePublic, from
 * KeyInfoConverter, run the same structure-to-parameters step on already decoded key info without
 * the OID check. IOExceptions from decoding are rethrown as InvalidKeySpecException only in the
 * engine methods.
 */
package pqc.mceliece;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.asn1.ASN1Primitive;

import mcelieceparams.McEliecePrivateKeyParameters;
import mcelieceparams.McEliecePublicKeyParameters;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import pqcasn1.McEliecePrivateKeyStructure;
import pqcasn1.McEliecePublicKeyStructure;
import pqcasn1.PqcObjectIdentifiers;
import provider.KeyInfoConverter;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/**
 * the McEliece key factory
 */
public class McElieceKeyFactory
        extends KeyFactorySpi
        implements KeyInfoConverter
{
    /**
     * A public no-argument constructor lets a security provider create this SPI by reflection.
     */
    public McElieceKeyFactory()
    {
    }

    protected KeySpec engineGetKeySpec(Key key, Class keySpec)
            throws InvalidKeySpecException
    {
        return null;
    }

    protected Key engineTranslateKey(Key key)
            throws InvalidKeyException
    {
        return null;
    }

    /**
     * Decodes in two stages: fromByteArray and PrivateKeyInfo.getInstance read the outer DER, then
     * parsePrivateKey and McEliecePrivateKeyStructure read the inner key, whose getN, getK,
     * getField, getGoppaPoly, getP1, getP2 and getSInv values go to McEliecePrivateKeyParameters
     * in that order.
     */
    protected PrivateKey engineGeneratePrivate(KeySpec keySpec)
            throws InvalidKeySpecException
    {
        if (keySpec instanceof PKCS8EncodedKeySpec)
        {
            byte[] encKey = ((PKCS8EncodedKeySpec)keySpec).getEncoded();
            PrivateKeyInfo keyInfo;

            try
            {
                keyInfo = PrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(encKey));
            }
            catch (IOException e)
            {
                throw new InvalidKeySpecException("Unable to decode PKCS8EncodedKeySpec: " + e);
            }

            try
            {
                // A key info for any other algorithm throws InvalidKeySpecException here; being
                // inside the try does not matter, since only IOException is caught below.
                if (PqcObjectIdentifiers.MCELIECE.matches(keyInfo.getPrivateKeyAlgorithm().getAlgorithm()))
                {
                    McEliecePrivateKeyStructure params = McEliecePrivateKeyStructure.getInstance(keyInfo.parsePrivateKey());

                    McEliecePrivateKeyParameters mcElParams = new McEliecePrivateKeyParameters(params.getN(), params.getK(), params.getField(), params.getGoppaPoly(), params.getP1(), params.getP2(), params.getSInv());

                    return new McEliecePrivateKey(mcElParams);
                }
                else
                {
                    throw new InvalidKeySpecException("Unable to recognise OID in McEliece private key");
                }
            }
            catch (IOException e)
            {
                throw new InvalidKeySpecException("Unable to decode PKCS8EncodedKeySpec.");
            }
        }

        // Any spec that is not a PKCS8EncodedKeySpec lands here; a null spec also fails the
        // instanceof test, and keySpec.getClass() then throws NullPointerException instead.
        throw new InvalidKeySpecException("Unsupported key specification: " + keySpec.getClass() + ".");
    }

    /**
     * Mirrors engineGeneratePrivate for X.509 specs; the public structure supplies only getN, getT
     * and getG for McEliecePublicKeyParameters.
     */
    protected PublicKey engineGeneratePublic(KeySpec keySpec)
            throws InvalidKeySpecException
    {
        if (keySpec instanceof X509EncodedKeySpec)
        {

            byte[] encKey = ((X509EncodedKeySpec)keySpec).getEncoded();
            SubjectPublicKeyInfo keyInfo;

            try
            {
                keyInfo = SubjectPublicKeyInfo.getInstance(ASN1Primitive.fromByteArray(encKey));
            }
            catch (IOException e)
            {
                throw new InvalidKeySpecException(e.toString());
            }

            try
            {
                if (PqcObjectIdentifiers.MCELIECE.matches(keyInfo.getAlgorithm().getAlgorithm()))
                {
                    McEliecePublicKeyStructure params = McEliecePublicKeyStructure.getInstance(keyInfo.parsePublicKey());

                    McEliecePublicKeyParameters mcElParams = new McEliecePublicKeyParameters(params.getN(), params.getT(), params.getG());

                    return new McEliecePublicKey(mcElParams);
                }
                else
                {
                    throw new InvalidKeySpecException("Unable to recognise OID in McEliece public key");
                }
            }
            catch (IOException e)
            {
                throw new InvalidKeySpecException("Unable to decode X509EncodedKeySpec: " + e.getMessage());
            }
        }

        throw new InvalidKeySpecException("Unsupported key specification: " + keySpec.getClass() + ".");
    }

    /**
     * Takes key info that is already parsed, so the caller must pass only McEliece key info, and
     * decoding errors propagate as IOException rather than InvalidKeySpecException.
     */
    public PrivateKey generatePrivate(PrivateKeyInfo keyInfo)
            throws IOException
    {
        McEliecePrivateKeyStructure params = McEliecePrivateKeyStructure.getInstance(keyInfo.parsePrivateKey());

        return new McEliecePrivateKey(new McEliecePrivateKeyParameters(params.getN(), params.getK(), params.getField(), params.getGoppaPoly(), params.getP1(), params.getP2(), params.getSInv()));
    }

    /**
     * Public counterpart of generatePrivate, with the same preconditions and IOException
     * behaviour.
     */
    public PublicKey generatePublic(SubjectPublicKeyInfo keyInfo)
            throws IOException
    {
        McEliecePublicKeyStructure params = McEliecePublicKeyStructure.getInstance(keyInfo.parsePublicKey());

        return new McEliecePublicKey(new McEliecePublicKeyParameters(params.getN(), params.getT(), params.getG()));
    }

}
