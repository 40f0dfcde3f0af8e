package gateway;

/** The gateway that commands are sent through. Its only user holds it in a field, so it has no members. */
public interface CommandGateway {
}
