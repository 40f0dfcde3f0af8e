package request;

/** A command request. Its only user casts to it, so it has no members. */
public class CommandRequest {
}
