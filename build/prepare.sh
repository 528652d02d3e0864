#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources): see prepare.py.
set -e
exec python3 "$(dirname "$0")/prepare.py" "$@"
