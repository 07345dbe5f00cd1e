/*
 * Part of the server stand-in (see README.md): the named actions of area H, contacts, user centre, patient preparation, sales leads, customers (issue 12).
 */
package server;

import com.google.gson.JsonElement;

import server.ServerStub.Req;

class ActionsH implements Actions.AreaActions {

    @Override
    public JsonElement run(Actions actions, Routes.Route route, Req req) {
        return null;
    }
}
