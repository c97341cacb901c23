/*
 * Declares an empty public class with no fields, methods or state.
 */
package co.torvotro.tv;

public class DataBindingTriggerClass {
}
