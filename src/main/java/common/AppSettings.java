/*
 * Settings type that has no fields of its own.
 */
package common;

public class AppSettings {
}
