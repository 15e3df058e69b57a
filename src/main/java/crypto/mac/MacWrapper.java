/*
 * Combines a set of MAC keys into one MAC. computeMac always uses the primary key and puts its
 * output prefix in front of the tag. verifyMac accepts a tag if a key whose prefix matches the
 * tag's first five bytes verifies the rest, or else if a raw key verifies the whole tag. Keys of
 * the legacy prefix type MAC the data with one extra byte appended. register hands a new instance
 * to the Registry.
 */
package crypto.mac;

import primitives.MacPrimitive;
import primitives.PrimitiveSet;
import primitives.PrimitiveWrapper;
import primitives.Registry;

import keysets.PrefixType;

import bytes.ByteArrays;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.logging.Logger;

class MacWrapper implements PrimitiveWrapper<MacPrimitive, MacPrimitive> {
    private static final Logger logger = Logger.getLogger(MacWrapper.class.getName());

    private static class WrappedMac implements MacPrimitive {
        private final PrimitiveSet<MacPrimitive> primitiveSet;
        // legacy keys MAC the data with this byte appended
        private final byte[] legacySuffix = new byte[]{0};

        private WrappedMac(PrimitiveSet<MacPrimitive> primitiveSet) {
            this.primitiveSet = primitiveSet;
        }

        @Override
        public void verifyMac(byte[] tag, byte[] data) throws GeneralSecurityException {
            // the first five bytes of the tag are the key prefix
            if (tag.length <= 5) {
                throw new GeneralSecurityException("tag too short");
            }

            // For a 21-byte tag, prefix is bytes 0 to 4 and macTag is the remaining 16 bytes.
            byte[] prefix = Arrays.copyOf(tag, 5);
            byte[] macTag = Arrays.copyOfRange(tag, 5, tag.length);
            // Each entry with these five prefix bytes is tried in turn, and the first that
            // verifies ends the call.
            for (PrimitiveSet.Entry<MacPrimitive> primitive : primitiveSet.getEntriesWithPrefix(prefix)) {
                try {
                    if (primitive.getPrefixType().equals(PrefixType.LEGACY)) {
                        byte[] modifiedData = ByteArrays.concat(data, legacySuffix);
                        primitive.getPrimitive().verifyMac(macTag, modifiedData);
                    } else {
                        primitive.getPrimitive().verifyMac(macTag, data);
                    }
                    return;
                } catch (GeneralSecurityException e) {
                    // A failure is only logged, so a key that shares the prefix but doesn't verify
                    // doesn't stop the remaining candidates or the raw keys below.
                    logger.info("tag prefix matches a key, but cannot verify: " + e);
                }
            }

            // keys without a prefix are checked against the whole tag
            for (PrimitiveSet.Entry<MacPrimitive> primitive : primitiveSet.getRawEntries()) {
                try {
                    // Tags of five bytes or fewer were already rejected above, so raw keys never
                    // see them.
                    primitive.getPrimitive().verifyMac(tag, data);
                    return;
                } catch (GeneralSecurityException e) {
                }
            }
            // Reached when no candidate verified, including when the set has no matching or raw
            // entries.
            throw new GeneralSecurityException("invalid MAC");
        }

        @Override
        public byte[] computeMac(byte[] data) throws GeneralSecurityException {
            // The result is prefix then MAC; with a 5-byte prefix and a 16-byte MAC it is 21
            // bytes, which verifyMac splits back apart at byte 5.
            if (primitiveSet.getPrimary().getPrefixType().equals(PrefixType.LEGACY)) {
                byte[] modifiedData = ByteArrays.concat(data, legacySuffix);
                return ByteArrays.concat(primitiveSet.getPrimary().getOutputPrefix(), primitiveSet.getPrimary().getPrimitive().computeMac(modifiedData));
            } else {
                return ByteArrays.concat(primitiveSet.getPrimary().getOutputPrefix(), primitiveSet.getPrimary().getPrimitive().computeMac(data));
            }
        }
    }

    public static void register() throws GeneralSecurityException {
        Registry.registerWrapper(new MacWrapper());
    }

    @Override
    public Class<MacPrimitive> getPrimitiveClass() {
        // Input and output primitive types are the same, so wrapping keeps the MacPrimitive
        // interface.
        return MacPrimitive.class;
    }

    @Override
    public Class<MacPrimitive> getInputPrimitiveClass() {
        return MacPrimitive.class;
    }

    @Override
    public MacPrimitive wrap(PrimitiveSet<MacPrimitive> primitives) throws GeneralSecurityException {
        return new WrappedMac(primitives);
    }
}
