/*
 * Part of the backend server's stand-in (see AppServer): the actions of the mall 3 screens.
 */
package appserver;

class Mall3Endpoints {
	static void register(AppServer server) {
	}
}
