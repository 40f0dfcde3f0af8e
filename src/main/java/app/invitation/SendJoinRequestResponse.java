/*
 * Event carrying a reply to a join request: the request id and whether it was approved. Equality
 * and hashing use both fields, so two replies match only when they share the id and the decision.
 */
package app.invitation;

public final class SendJoinRequestResponse extends RequestBase {
   public final String joinRequestId;
   public final boolean approve;

   public SendJoinRequestResponse(String joinRequestId, boolean approve) {
      this.joinRequestId = joinRequestId;
      this.approve = approve;
   }

   public boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(!(obj instanceof SendJoinRequestResponse)) {
         return false;
      } else {
         SendJoinRequestResponse other = (SendJoinRequestResponse)obj;
         // joinRequestId is dereferenced directly, so a null id throws NullPointerException here
         // and in hashCode.
         if(!this.joinRequestId.equals(other.joinRequestId)) {
            return false;
         } else {
            return this.approve == other.approve;
         }
      }
   }

   public int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false. Example: an id with hash 10 and
      // approve true gives 10*31 + 1231 = 1541.
      return Boolean.hashCode(this.approve) + this.joinRequestId.hashCode() * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("SendJoinRequestResponse(joinRequestId=");
      builder.append(this.joinRequestId);
      builder.append(", approve=");
      return builder.append(this.approve).append(")").toString();
   }
}
