/*
 * Application type with no members, passed through the session source and handler.
 */
package app;

public class CoreApp {
}
