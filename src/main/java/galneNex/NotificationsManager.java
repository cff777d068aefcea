/*
 * Declares an empty class with no fields or methods.
 */
package galneNex;

public class NotificationsManager
{
}
