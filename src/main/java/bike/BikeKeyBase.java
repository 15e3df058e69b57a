/*
 * Shared base for the bike public and private keys: it keeps the parameter set and passes the
 * private flag to Bouncy Castle's AsymmetricKeyParameter.
 */
package bike;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class BikeKeyBase
extends AsymmetricKeyParameter
{
    private BikeParameters parameters;

    public BikeKeyBase(boolean isPrivate, BikeParameters parameters)
    {
        super(isPrivate);

        this.parameters = parameters;
    }

    public BikeParameters getParameters()
    {
        return parameters;
    }
}
