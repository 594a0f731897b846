/*
 * Declares an empty class with no fields, methods or state yet.
 */
package viewmodel

class JobViewModel {

}
