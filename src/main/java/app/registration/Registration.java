/*
 * Holds the data for one push registration: its id, channel, eTag, expiry, a set of tags and named
 * templates. Equality and hashing use all six fields.
 */
package app.registration;

import com.microsoft.windowsazure.messaging.notificationhubs.InstallationTemplate;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Registration {
   private String registrationId;
   private String pushChannel;
   private String eTag;
   private Date expirationTime;
   private Set<String> tags = new HashSet<>();
   private Map<String, InstallationTemplate> templates = new HashMap<>();

   /**
    * Returns true only if at least one tag was new; duplicates are dropped because tags is a set.
    */
   public boolean addTags(Collection<? extends String> tags) {
      return this.tags.addAll(tags);
   }

   public String getPushChannel() {
      return this.pushChannel;
   }

   public void setPushChannel(String pushChannel) {
      this.pushChannel = pushChannel;
   }

   public void setRegistrationId(String registrationId) {
      this.registrationId = registrationId;
   }

   /**
    * Merges rather than replaces: existing templates under other names stay, and a template with
    * the same name is overwritten.
    */
   public void setTemplates(Map<String, InstallationTemplate> templates) {
      this.templates.putAll(templates);
   }

   /**
    * Two registrations are equal only when they have the same class and all six fields are equal;
    * null fields match only null.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         Registration that = (Registration)o;
         if (!Objects.equals(this.registrationId, that.registrationId)) {
            return false;
         } else if (!this.tags.equals(that.tags)) {
            return false;
         } else if (!this.templates.equals(that.templates)) {
            return false;
         } else if (!Objects.equals(this.pushChannel, that.pushChannel)) {
            return false;
         } else if (!Objects.equals(this.eTag, that.eTag)) {
            return false;
         } else {
            return Objects.equals(this.expirationTime, that.expirationTime);
         }
      } else {
         return false;
      }
   }

   /**
    * Uses the same six fields as equals, so equal objects hash alike; changing any field changes
    * the hash, so do not change one while the object is a key in a hash collection.
    */
   public int hashCode() {
      return Objects.hash(new Object[]{this.registrationId, this.tags, this.templates, this.pushChannel, this.eTag, this.expirationTime});
   }

   public void setETag(String eTag) {
      this.eTag = eTag;
   }
}
