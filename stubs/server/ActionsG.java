/*
 * Part of the server stand-in (see README.md): the named actions of area G, medical records, case templates, inquiries, SMS, messages (issue 11).
 */
package server;

import com.google.gson.JsonElement;

import server.ServerStub.Req;

class ActionsG implements Actions.AreaActions {

    @Override
    public JsonElement run(Actions actions, Routes.Route route, Req req) {
        return null;
    }
}
