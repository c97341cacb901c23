// Stand-in for the app's socket.io chat server (SocketIoFactory, nkzawa socket.io-client 0.6.0):
// socket.io 2.x (engine.io protocol 3) on the http server of server.js, default path /socket.io.
// Rooms are the `key` (channel id) of each payload; payloads are relayed unchanged:
//   joinRoom {key, user}           -> userJoined to everyone in the room, the joiner included
//   leaveRoom {key, user}          -> userLeft to the others still in the room
//   sendMessage {key, user, date, text} -> getMessage to everyone in the room, the sender included
// A socket that disconnects while in rooms is announced there with userLeft as well.
const socketIo = require('socket.io');

module.exports = server => {
  const io = socketIo(server, { serveClient: false });
  io.on('connection', socket => {
    const joined = new Map(); // room -> the join payload of this socket
    const room = data => data && data.key !== undefined && data.key !== null ? String(data.key) : null;
    socket.on('joinRoom', data => {
      const key = room(data);
      if (!key) return;
      socket.join(key, () => {
        joined.set(key, data);
        io.to(key).emit('userJoined', data);
      });
    });
    socket.on('leaveRoom', data => {
      const key = room(data);
      if (!key) return;
      joined.delete(key);
      socket.leave(key, () => io.to(key).emit('userLeft', data));
    });
    socket.on('sendMessage', data => {
      const key = room(data);
      if (key) io.to(key).emit('getMessage', data);
    });
    socket.on('disconnect', () => {
      joined.forEach((data, key) => io.to(key).emit('userLeft', data));
      joined.clear();
    });
  });
  return io;
};
