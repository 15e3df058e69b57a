/*
 * Carries a device's push registration: push channel, platform, installation id and tags, each
 * written under the key in its Gson annotation. The constructor sets the channel and the platform,
 * and leaves the installation id and tags null until their setters run.
 */
package com.drasalor.myasebp.model.Models;

import com.google.gson.annotations.SerializedName;

public class DeviceRegistration
{

    public DeviceRegistration(String pushChannel)
    {
        _pushChannel = pushChannel;
        // Every new instance starts with platform gcm; setPlatform can replace it.
        _platform = "gcm";
    }

    public String getInstallationId()
    {
        return _installationId;
    }

    public String getPlatform()
    {
        return _platform;
    }

    public String getPushChannel()
    {
        return _pushChannel;
    }

    public String[] getTags()
    {
        return _tags;
    }

    public void setInstallationId(String installationId)
    {
        _installationId = installationId;
    }

    public void setPlatform(String platform)
    {
        _platform = platform;
    }

    public void setPushChannel(String pushChannel)
    {
        _pushChannel = pushChannel;
    }

    public void setTags(String tags[])
    {
        // Keeps the caller's array itself, so later changes to that array show through getTags.
        _tags = tags;
    }

    @SerializedName("installationId")
    private String _installationId;
    @SerializedName("platform")
    private String _platform;
    @SerializedName("pushChannel")
    private String _pushChannel;
    @SerializedName("tags")
    private String _tags[];
}
