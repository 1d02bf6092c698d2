// Stand-in for the app's backend (http://api.example/index.php/): one endpoint's work.
package backend;

/**
 * Answers one endpoint. Handlers run one at a time (Backend holds the store's lock), so they read
 * and change the Store freely.
 */
interface Handler {
    Reply handle(Request request);
}
