/*
 * Body type with no members, carried by an HttpRequest.
 */
package network;

public class RequestPayload {
}
